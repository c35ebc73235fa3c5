/*
 * Pairs a response code with readable text from IabHelper.getResponseDesc; only code 0 counts as
 * success.
 */
package ru.valvivan.ranksusa.util;

/**
 * Represents the result of an {@link IabHelper} operation.
 */
public class IabResult {
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        // A null or blank message uses just the description; otherwise the description is appended
        // in parentheses after the message.
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        } else {
            this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    public String getMessage() {
        return message;
    }

    public int getResponse() {
        return response;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
