package br.com.renrozo.phonecorp.old.rest.models;

import java.util.ArrayList;
import java.util.HashMap;

import br.com.renrozo.phonecorp.data.domain.Topic;

/**
 * What the user has read of the forum, kept between visits (PreferenceHelper's unread topics).
 * Times are the server's times of replies, so the device's clock plays no part.
 */
public class ForumDataResponse extends ApiResponse {
    /** The ids of the topics last listed that have replies the user has not read. */
    public ArrayList<Integer> data = new ArrayList<>();
    /** The last reply in the forum when the user first visited it: older replies count as read. */
    public Long firstVisit;
    /** By topic id, the time of the topic's last reply when the user last opened it. */
    public HashMap<Integer, Long> lastVisits = new HashMap<>();

    /**
     * Whether the topic's last reply, by someone other than the user, came after the user's last
     * visit to it (or, for a topic never opened, after the first visit to the forum).
     */
    public boolean isUnread(Topic topic, int userId) {
        if (topic.getId() == null || topic.getLastReply() == null || topic.getLastReplyUserId() == userId
                || firstVisit == null) {
            return false;
        }
        Long visit = lastVisits.get(topic.getId());
        long seen = visit == null ? firstVisit : Math.max(visit, firstVisit);
        return topic.getLastReply().getTime() > seen;
    }

    /** The user opened the topic: its replies so far are read. */
    public void setVisited(Topic topic) {
        if (topic.getId() == null) {
            return;
        }
        if (topic.getLastReply() != null) {
            lastVisits.put(topic.getId(), topic.getLastReply().getTime());
        }
        data.remove(topic.getId());
    }
}
