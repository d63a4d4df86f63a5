/*
 * Serializable log holding a time, a name, a key version and a list of SyncEvents, with -1 or null
 * marking unset fields. addEvent appends to events, first creating a list if the field was set to
 * null.
 */
package app.sync.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SyncLog implements Serializable
{
  public long         time       = -1;
  public String       name       = null;
  public int          keyVersion = -1;
  public List<SyncEvent> events     = new ArrayList<SyncEvent>();

  public SyncLog()
  {
  }

  public void addEvent(SyncEvent event)
  {
    // events is public and can be replaced with null; this check lets addEvent still succeed.
    if (events == null) {
      events = new ArrayList<SyncEvent>();
    }
    events.add(event);
  }

  
  @Override
  public String toString()
  {
    k.a.a.a.b.a tsb = new k.a.a.a.b.a(this);

    // each field is written through the builder's style as name=value
    tsb.c.d(tsb.a, "time");
    tsb.a.append(time).append(tsb.c.j);
    tsb.c.a(tsb.a, "name", name, null);
    tsb.c.d(tsb.a, "keyVersion");
    tsb.a.append(keyVersion).append(tsb.c.j);
    tsb.c.a(tsb.a, "events", events, null);

    return(tsb.toString());
  }
}
