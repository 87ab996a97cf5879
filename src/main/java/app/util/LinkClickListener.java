package app.util;

import android.text.style.ClickableSpan;

/**
 * A clickable link inside a text: each link in an agreement text opens its own page.
 */
public abstract class LinkClickListener extends ClickableSpan {
}
