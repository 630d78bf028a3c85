package unnamed;

/** The older services read parcels the same way. */
public final class LegacyParcelWriter extends ParcelWriter {
}
