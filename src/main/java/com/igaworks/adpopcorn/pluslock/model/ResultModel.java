/*
 * Plain bean for the outcome of a reply: test and result flags, a numeric code, a message and a
 * gauge value; gauge alone has no getter.
 */
package com.igaworks.adpopcorn.pluslock.model;

public class ResultModel {
	private boolean test;
	/**
	 * result and resultCode are set separately; nothing here derives one from the other.
	 */
	private boolean result;
	private int resultCode;
	private String resultMsg;
	private int gauge;

	public boolean isTest() { return test; }
	public void setTest(boolean test) { this.test = test; }
	public boolean isResult() { return result; }
	public void setResult(boolean result) { this.result = result; }
	public int getResultCode() { return resultCode; }
	public void setResultCode(int resultCode) { this.resultCode = resultCode; }
	public String getResultMsg() { return resultMsg; }
	public void setResultMsg(String resultMsg) { this.resultMsg = resultMsg; }
	public void setGauge(int gauge) { this.gauge = gauge; }
}
