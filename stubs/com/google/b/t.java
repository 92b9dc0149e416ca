// Stand-in for the obfuscated Gson's JsonElement, which the code only names.
package com.google.b;

public class t {
}
