/*
 * Wraps a single stream data string in a Lombok bean.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

@Data
public class PullData {
	private String streamData;
}
