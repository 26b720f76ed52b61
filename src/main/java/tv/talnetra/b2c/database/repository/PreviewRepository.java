/*
 * Contract with a single write operation that saves a list of Preview records.
 */
package tv.talnetra.b2c.database.repository;

import java.util.List;

import tv.talnetra.b2c.model.Preview;

public interface PreviewRepository {

    void savePreviews(List<Preview> previews);
}
