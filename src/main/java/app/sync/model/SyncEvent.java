/*
 * Serializable record of one sync event: a type byte, an item id and an optional string value,
 * with -1 marking an unset type or id. The two-argument constructor leaves value null. The copy
 * constructor copies all three fields, so both events refer to the same value String.
 */
package app.sync.model;

import java.io.Serializable;

public class SyncEvent implements Serializable
{
  public byte   eventType = -1;
  public int    itemId    = -1;
  public String value;

  public SyncEvent(byte eventType, int itemId, String value)
  {
    this.eventType = eventType;
    this.itemId    = itemId;
    this.value     = value;
  }

  public SyncEvent(byte eventType, int itemId)
  {
    this.eventType = eventType;
    this.itemId    = itemId;
  }

  public SyncEvent(SyncEvent other)
  {
    this.eventType = other.eventType;
    this.itemId    = other.itemId;
    this.value     = other.value;
  }


  @Override
  public String toString()
  {
    k.a.a.a.b.a tsb = new k.a.a.a.b.a(this);

    // each field is written through the builder's style as name=value
    tsb.c.d(tsb.a, "eventType");
    tsb.a.append(eventType).append(tsb.c.j);
    tsb.c.d(tsb.a, "itemId");
    tsb.a.append(itemId).append(tsb.c.j);
    tsb.c.a(tsb.a, "value", value, null);

    return(tsb.toString());
  }
}
