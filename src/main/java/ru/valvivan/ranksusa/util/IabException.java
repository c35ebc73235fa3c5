/*
 * Wraps an IabResult in a checked exception whose message is the result's message, so a caught
 * failure still exposes its response code through getResult.
 */
package ru.valvivan.ranksusa.util;

/**
 * {@link IabHelper} operation: Exception.
 * Encapsulates the result and possibly another exception.
 */
public class IabException extends Exception {
    IabResult result;

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }

    public IabResult getResult() {
        return result;
    }
}
