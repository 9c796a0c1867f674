/*
 * Creates a fresh Job for a stored name when the coordinator launches it.
 */
package lanviria.job;

public interface JobFactory {

    Job get(String name);

}
