package unnamed;

/** Handed to SectionConsumer.init by the extractor; the association-table reader needs none of it. */
public interface ExtractorSink {
}
