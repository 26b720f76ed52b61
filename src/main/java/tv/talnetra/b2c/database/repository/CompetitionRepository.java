/*
 * Contract for reading and writing the stored list of Competition records.
 */
package tv.talnetra.b2c.database.repository;

import java.util.List;

import tv.talnetra.b2c.model.Competition;

public interface CompetitionRepository {

    List<Competition> getCompetitions();

    void setCompetitions(List<Competition> competitions);
}
