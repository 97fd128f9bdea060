/*
 * Holds a top-level message text plus an array of validation messages.
 */
package co.veldator.mmlottery.data.model;

public class Message {

    public String message;
    public String[] validate_message;

}
