package com.prisanex;

/**
 * An exception thrown when a sprite is created with a {@link Scalable} that is not ready yet
 */
public class NotReadyException extends RuntimeException {}
