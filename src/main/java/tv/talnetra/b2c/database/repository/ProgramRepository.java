/*
 * Contract for reading and writing the Program list and looking one up by title.
 */
package tv.talnetra.b2c.database.repository;

import java.util.List;

import tv.talnetra.b2c.model.Program;

public interface ProgramRepository {

    List<Program> getPrograms();

    Program getProgramByTitle(String title);

    void setPrograms(List<Program> programs);
}
