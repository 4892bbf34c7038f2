package callback;

/** The host of a media preview page: hears a single tap on the image. */
public interface OnFragmentInteractionListener {
    void onClick();
}
