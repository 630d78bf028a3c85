package unnamed;

public final class TaskPreconditions {
    private TaskPreconditions() {}

    /** Phone links need nothing beyond the credential here. */
    public static void verify() {}
}
