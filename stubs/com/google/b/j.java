// Stand-in for the obfuscated Gson's Gson class, which the code only names.
package com.google.b;

public class j {
}
