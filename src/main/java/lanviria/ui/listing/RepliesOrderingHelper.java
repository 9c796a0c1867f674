/*
 * Keeps click scores for a fixed array of reply messages as a string of "id:score" entries joined
 * by commas, where an id is the message's index in the array. The constructor parses a stored
 * string into a list of pairs, replacing it with all-zero scores when its entry count differs from
 * the message count. incrementScore bumps one message's score, getOrderedHash sorts pairs by
 * descending score and exports them, and getMessagesFromHash turns such a string back into message
 * texts in its order.
 */
package lanviria.ui.listing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class RepliesOrderingHelper {

    /**
     * Message texts indexed by id; both the default string and id lookups depend on this order.
     */
    private final String[] messages;
    private List<Pair> scoreList;

    RepliesOrderingHelper(String initScore, String[] defaultMessages) {
        this.messages = defaultMessages;
        // Sanitizing first means parsing sees one entry per message; with three messages,
        // "0:2,1:5" has two entries and is replaced by "0:0,1:0,2:0".
        intScoreList(sanitizeHash(initScore));
    }

    /**
     * initialize the scoreList based on the stored hash
     *
     * @param dataStorage hash for the score
     */
    private void intScoreList(String dataStorage) {

        scoreList = new ArrayList<>();
        final String[] split = dataStorage.split(String.valueOf(','));

        for (String item : split) {
            final String[] items = item.split(":");
            // Each entry must hold two integers around a colon; a non-numeric part throws
            // NumberFormatException and a missing colon throws ArrayIndexOutOfBoundsException.
            scoreList.add(new Pair(Integer.parseInt(items[0]), Integer.parseInt(items[1])));
        }


    }

    //Generate the ordered list of messages
    List<String> getMessagesFromHash(String hash) {

        // Only the id before each colon is used, so "2:7,0:3,1:0" yields messages 2, 0 and 1 in
        // that order; an id outside the array throws.
        final String[] split = sanitizeHash(hash).split(String.valueOf(','));
        final List<String> orderedMessages = new ArrayList<>(split.length);

        for (String item : split) {

            final String[] score = item.split(":");
            orderedMessages.add(getStringFromId(Integer.parseInt(score[0])));
        }

        return orderedMessages;
    }

    //create default hash if the entry count doesn't match the messages
    private String sanitizeHash(String score) {

        final String[] split = score.split(String.valueOf(','));

        // Only the entry count is checked; ids and scores inside a string of the right length pass
        // through unchanged.
        if (messages.length != split.length) {
            return createDefaultScore(messages);
        }

        return score;
    }

    //Sort elements of the list by descending score
    void orderMessagesByClicks() {

        // Collections.sort is stable, so messages with equal scores keep their current order;
        // scores 0:1,1:4,2:1 become 1:4,0:1,2:1.
        Collections.sort(scoreList, (pair1, pair2) -> {
            if (pair1.second > pair2.second)
                return -1;
            // equals is needed here because == on boxed Integer values compares references, not
            // numbers.
            if (pair1.second.equals(pair2.second))
                return 0;
            return 1;
        });

    }

    //Return messages id
    private int getIdFromString(String message) {

        // Returns the first index whose text matches; for an unknown message it returns -1, which
        // matches none of the ids 0 to n-1 that createDefaultScore writes.
        for (int i = 0; i < messages.length; i++) {
            if (message.equals(messages[i]))
                return i;
        }
        return -1;
    }

    //return string message
    private String getStringFromId(int id) {
        return messages[id];
    }

    //export hash in this format : id:score,id:score,... etc
    String createHashScore() {

        final StringBuilder stringToSave = new StringBuilder();

        for (int i = 0; i < scoreList.size(); i++) {

            Pair p = scoreList.get(i);
            int id = p.first;
            int score = p.second;
            stringToSave.append(id).append(":").append(score);

            // The comma goes only between entries, so the output has no trailing separator and
            // splits back into exactly scoreList.size() entries.
            if (i != scoreList.size() - 1) {
                stringToSave.append(',');
            }

        }
        return stringToSave.toString();
    }

    //increase the score for the selected message
    void incrementScore(String message) {

        final int idToCreate = getIdFromString(message);

        // Every pair is removed and re-added at its own index, because Pair is immutable; the list
        // order never changes, so 1:4,0:1,2:1 with message 0 clicked becomes 1:4,0:2,2:1.
        for (int i = 0; i < scoreList.size(); i++) {

            final Pair p = scoreList.get(i);
            int id = p.first;
            int score = p.second;

            if (id == idToCreate) {

                score++;
            }

            scoreList.remove(i);
            scoreList.add(i, new Pair(id, score));
        }


    }

    //Generate the default hash based on the messages size
    static String createDefaultScore(String[] messages) {

        // Every message gets score zero in array order; three messages give "0:0,1:0,2:0", and an
        // empty array gives an empty string.
        final StringBuilder defaultScore = new StringBuilder();

        for (int i = 0; i < messages.length; i++) {

            final int id = i;
            final String score = "0";
            defaultScore.append(id).append(":").append(score);


            if (i != messages.length - 1) {
                defaultScore.append(',');
            }

        }
        return defaultScore.toString();
    }

    String getOrderedHash() {
        // The sort is done in place, so scoreList stays in score order afterwards and later
        // createHashScore calls export that order.
        orderMessagesByClicks();
        return createHashScore();
    }

    /**
     * Immutable id and score holder; incrementScore replaces pairs instead of changing them.
     */
    private static class Pair {
        public final Integer first;
        public final Integer second;

        Pair(Integer first, Integer second) {
            this.first = first;
            this.second = second;
        }
    }
}
