package net.sf.evmerix.rfc;

/**
 * Thrown by RFCAdapter.execute() when the adapter may not run, or the backend call failed.
 */
public class InvalidStateException extends Exception {

	public InvalidStateException(String message) {
		super(message);
	}

	public InvalidStateException(String message, Throwable cause) {
		super(message, cause);
	}
}
