package com.elroza.util;

/**
 * The same checks as StringUtils2, under the name some screens use.
 */
public class StringUtil extends StringUtils2 {
}
