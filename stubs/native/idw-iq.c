/* Stand-in for the native image-quality library idw-iq: the screens load it before they configure
 * co.galtalor.corelib.GaltaLorNativeCV, whose Java stand-in does the measuring. */
int idw_iq_stand_in;
