package app.work;

/** The name GaltalorSharePlugin's scheduler factory reads for scheduling.WorkScheduler. */
public interface WorkPlanner extends scheduling.WorkScheduler {
}
