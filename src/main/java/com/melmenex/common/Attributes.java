/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.melmenex.common;

public final class Attributes
{
}
