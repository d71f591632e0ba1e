package clock;

/** The wall clock of the datatransport graph; G2.v_2 under its readable name. */
public class WallTimeClock extends G2.v_2 {
}
