/*
 * Contract for reading the stored schedule items and writing a new list.
 */
package tv.talnetra.b2c.database.repository;

import java.util.List;

import tv.talnetra.b2c.model.ScheduleItem;

public interface ScheduleRepository {

    List<ScheduleItem> getScheduleItems();

    void setScheduleItems(List<ScheduleItem> scheduleItems);
}
