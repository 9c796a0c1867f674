package lanviria.udpates;

/**
 * One upgrade step, run by LanviriaUpdater when its version key is eligible.
 */
public interface LanviriaVersionMigration {
    void run();
}
