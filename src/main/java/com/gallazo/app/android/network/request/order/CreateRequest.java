/*
 * Order-creation body naming the topic, its advisor, the advisee's id and name, and a
 * RequirementBean. The fields are filled by setters and have no getters, so they leave only
 * through field-based serialization.
 */
package com.gallazo.app.android.network.request.order;

import com.gallazo.app.android.network.model.RequirementBean;

public class CreateRequest {
    private String topicId;
    private String advisorId;
    private String adviseeId;
    private String adviseeName;
    private RequirementBean requirement;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setAdvisorId(String advisorId) {
        this.advisorId = advisorId;
    }

    public void setAdviseeId(String adviseeId) {
        this.adviseeId = adviseeId;
    }

    public void setAdviseeName(String adviseeName) {
        this.adviseeName = adviseeName;
    }

    public void setRequirement(RequirementBean requirement) {
        this.requirement = requirement;
    }
}
