package no.dravanor.loyaltyapp.components.dmp.tracker;

/**
 * In DmpTracker, none of these methods wait for storage or sending to finish.
 */
public interface Tracker
{
    //The event name and the event properties
    void trackEvent(String eventName, EventProperties properties);

    //Same as above but with no additional properties
    void trackEventWithoutProperties(String eventName);

    //Same as trackEvent, running the callback once the event is stored
    void trackEventWithCallback(String eventName, EventProperties properties, Runnable callback);

    //Requests sending of the stored events
    void flush();

    //Clears the stored properties and resets the uid
    void reset();


}
