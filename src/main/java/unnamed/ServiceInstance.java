package unnamed;

/** A service that an InstanceProvider makes. */
public interface ServiceInstance {
}
