/*
 * Immutable pair of two service instances kept in the order given.
 */
package unnamed;

public final class ServicePair {
    public final ServiceInstance first;
    public final ServiceInstance second;

    public ServicePair(ServiceInstance first, ServiceInstance second) {
        this.first = first;
        this.second = second;
    }
}
