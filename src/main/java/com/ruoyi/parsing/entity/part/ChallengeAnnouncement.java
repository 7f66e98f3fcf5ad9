/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.ruoyi.parsing.entity.part;

public class ChallengeAnnouncement {
}
