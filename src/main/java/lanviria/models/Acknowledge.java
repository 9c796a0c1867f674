package lanviria.models;

/**
 * The backend's answer to a request it only acknowledges; it carries no data.
 */
public class Acknowledge {
}
