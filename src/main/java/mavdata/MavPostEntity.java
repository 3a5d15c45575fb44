package mavdata;

import model.PostData;

/** A saved mav (movie) post. */
public final class MavPostEntity extends PostData {
}
