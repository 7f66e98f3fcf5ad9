/*
 * Text span with start and end offsets plus hashtag, user and item fields; Lombok @Data supplies
 * accessors.
 */
package com.ruoyi.parsing.entity.part;

import lombok.Data;

@Data
public class TextExtra {

    private String secUid;

    private int start;

    private String hashtagName;

    /**
     * Lombok names this boolean's accessors isCommerce() and setCommerce().
     */
    private boolean isCommerce;

    private int type;

    private String awemeId;

    private String userId;

    private String hashtagId;

    private int end;

    private String userUniqueId;

    private int subType;
}
