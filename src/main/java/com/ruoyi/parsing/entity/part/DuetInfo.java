/*
 * Lombok data holder carrying a single duetFromId string.
 */
package com.ruoyi.parsing.entity.part;

import lombok.Data;

@Data
public class DuetInfo {

    private String duetFromId;

}
