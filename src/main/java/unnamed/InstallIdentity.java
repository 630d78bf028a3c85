/*
 * Holds the app install's instance id.
 */
package unnamed;

public final class InstallIdentity {
    public final String instanceId;

    public InstallIdentity(String instanceId) {
        this.instanceId = instanceId;
    }
}
