package com.amoad;

/**
 * Outcome of a native ad load.
 */
public enum Result {
	Success, Empty, Failure
}
