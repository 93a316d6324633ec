/*
 * Invite introduction payload whose completeTerm list holds CompleteTerm entries. CompleteTerm
 * defines value equality over its three string fields, so entries can be compared or deduplicated,
 * for example in hash-based collections.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class InviteIntroduceBean extends BaseBean {
    public String inviteReward;
    public String regular;
    public List<CompleteTerm> completeTerm;

    public static class CompleteTerm {
        public String reward;
        public String card_num;
        public String first;

        @Override
        public boolean equals(Object obj) {

            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Uses getClass rather than instanceof, so an instance of a subclass never equals a
            // plain CompleteTerm.
            if (getClass() != obj.getClass())
                return false;

            CompleteTerm other = (CompleteTerm) obj;
            // Each field is compared null-safely: two nulls match, and a null against a non-null
            // does not.
            if (reward == null) {
                if (other.reward != null)
                    return false;
            } else if (!reward.equals(other.reward))
                return false;
            if (card_num == null) {
                if (other.card_num != null)
                    return false;
            } else if (!card_num.equals(other.card_num))
                return false;
            if (first == null) {
                if (other.first != null)
                    return false;
            } else if (!first.equals(other.first))
                return false;
            return true;
        }

        @Override
        public int hashCode() {

            final int prime = 31;
            // Starts from 0, so three null fields hash to 0. With reward "a" (hash 97) and the
            // others null, the steps give 97, then 3007, then 93217.
            int result = 0;
            result = prime * result + ((reward == null) ? 0 : reward.hashCode());
            result = prime * result + ((card_num == null) ? 0 : card_num.hashCode());
            result = prime * result + ((first == null) ? 0 : first.hashCode());
            return result;
        }
    }
}
