/*
 * Four-field JSON shape exchanged with the phone. The constructor takes name last.
 */
package com.obrizo.tv.models.model;

public class ChannelRemote {

	public Long id;
	public String name;
	public String img;
	public Integer num;

	public ChannelRemote(Long id, String img, Integer num, String name) {
		this.id = id;
		this.name = name;
		this.num = num;
		this.img = img;
	}
}
