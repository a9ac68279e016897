/*
 * A callback that receives an event name and its data string for each message.
 */
package app.events;

public interface MessageListener {
    void onMessage(String event, String data);
}
