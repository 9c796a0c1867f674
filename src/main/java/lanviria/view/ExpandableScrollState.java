/*
 * Subclass of QuickRepliesSource that only adds a public no-argument constructor.
 */
package lanviria.view;

import replies.QuickRepliesSource;

public class ExpandableScrollState extends QuickRepliesSource{

    public ExpandableScrollState(){}
}
