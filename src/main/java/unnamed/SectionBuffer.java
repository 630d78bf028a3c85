package unnamed;

/** Gathers a PID's packets into sections for its reader. */
public final class SectionBuffer {
    public final ProgramMapReader reader;

    public SectionBuffer(ProgramMapReader reader) {
        this.reader = reader;
    }
}
