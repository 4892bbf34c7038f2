package danmu;

/** What the reminder view tells about its rows; the view keeps no listener. */
public interface DanmuListener {
}
