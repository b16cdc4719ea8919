/*
 * Unchecked exception type that adds no fields, messages or constructors.
 */
package com.a.a.util;

public class AppException extends RuntimeException {
}
