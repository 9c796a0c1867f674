/*
 * Base model with a mutable label and a fixed variant number; getLabel returns the label for every
 * variant, including 1 and 2.
 */
package app.session.model;

import base.BaseModel;

public class BaseSession extends BaseModel {
    public String label;
    public final int variant;

    public BaseSession(boolean primary, String value, int variant) {
        super(primary);
        this.variant= variant;
        this.label = value;
    }

    public String getLabel()
    {
        switch (variant)
        {
            case 1:
                return label;
            case 2:
                return label;
        }
        return this.label;
    }
}
