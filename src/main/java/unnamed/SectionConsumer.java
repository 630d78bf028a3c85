/*
 * Set up through init with extractor context, then fed section data through consume.
 */
package unnamed;

public interface SectionConsumer {
    void init(TimeOffsetAdjuster adjuster, ExtractorSink output, TrackIdSource idSource);

    void consume(ByteReader sectionData);
}
