package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EnrollmentConverter {
    private EnrollmentConverter() {}

    /** The enrolled factors without empty entries; none gives an empty list. */
    public static List convert(List enrollments) {
        List converted = new ArrayList<>();
        if (enrollments != null) {
            for (Object enrollment : enrollments) {
                if (enrollment != null) {
                    converted.add(enrollment);
                }
            }
        }
        return converted;
    }
}
