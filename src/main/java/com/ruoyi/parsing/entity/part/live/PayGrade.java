/*
 * Holds one pay grade's level, score, names, icons and upgrade cost in a mutable Lombok bean.
 */
package com.ruoyi.parsing.entity.part.live;

import java.util.List;

import lombok.Data;

@Data
public class PayGrade {
	

	private String gradeBanner;

	private String gradeDescribe;

	private List<String> gradeIconList;

	private int level;

	private String name;

	private String nextName;

	private String nextPrivileges;

	private int score;

	private int screenChatType;

	private int upgradeNeedConsume;


}
