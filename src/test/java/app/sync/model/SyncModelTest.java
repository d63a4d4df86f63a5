/*
 * Checks SyncLog and SyncEvent: adding an event after the events list was set to null still works,
 * the copy constructor gives an independent object, toString prints the fields in a fixed
 * bracketed format, and a log with its events survives Java serialization and deserialization.
 */
package app.sync.model;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.*;

public class SyncModelTest {

    @Test
    public void logAddsEventsEvenAfterNullPrintsFieldsAndSerializes() throws Exception {
        SyncLog log = new SyncLog();
        SyncEvent event = new SyncEvent((byte) 2, 7, "x");
        log.addEvent(new SyncEvent((byte) 1, 3));
        // Nulling the list makes addEvent start a new one; the size of 1 shows the event added
        // before is not kept.
        log.events = null;
        log.addEvent(event);
        assertEquals(1, log.events.size());

        // Changing the copy's itemId must leave the original at 7, while value is carried over.
        SyncEvent copy = new SyncEvent(event);
        copy.itemId = 8;
        assertEquals(7, event.itemId);
        assertEquals("x", copy.value);

        // Both patterns expect the class name, @ and a hash, then the fields in brackets; a log
        // that was never set shows time and keyVersion as -1 and name as <null>.
        assertTrue(event.toString(), event.toString().matches("app\\.sync\\.model\\.SyncEvent@\\w+\\[eventType=2,itemId=7,value=x\\]"));
        assertTrue(log.toString(), log.toString().matches("app\\.sync\\.model\\.SyncLog@\\w+\\[time=-1,name=<null>,keyVersion=-1,events=\\[app\\.sync\\.model\\.SyncEvent@\\w+\\[eventType=2,itemId=7,value=x\\]\\]\\]"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A round trip through a byte array checks that SyncLog and its events can be serialized,
        // and that the event value comes back unchanged.
        new ObjectOutputStream(out).writeObject(log);
        SyncLog back = (SyncLog) new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
        assertEquals("x", back.events.get(0).value);
    }
}
