/*
 * Logs TestNG suite, test and method lifecycle events to standard output. It records the current
 * suite, test and class names in TestNGUtil's shared static fields, overwriting them each time a
 * new suite, test context or test method starts. As an annotation transformer, it also sets each
 * test annotation's invocation count from a count that BaseDataBean derives from the annotation's
 * description.
 */
package com.raldevan.utilities;

import com.raldevan.concrete.WebDriverBase;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.testng.IAnnotationTransformer;
import org.testng.IInvokedMethod;
import org.testng.IInvokedMethodListener;
import org.testng.ISuite;
import org.testng.ISuiteListener;
import org.testng.ITestContext;
import org.testng.ITestListener;
import org.testng.ITestResult;
import org.testng.annotations.ITestAnnotation;

public class TestNGListener extends WebDriverBase implements ITestListener, ISuiteListener, IInvokedMethodListener, IAnnotationTransformer
{
	public void afterInvocation(IInvokedMethod method, ITestResult testResult)
	{
		System.out.println("Completed executing following method  : " + method.getTestMethod());
		System.out.println("Current Method for invocation : " + testResult.getName());
	}
	public void beforeInvocation(IInvokedMethod method, ITestResult testResult)
	{
		System.out.println("About to begin executing following method : " + method.getTestMethod());
		System.out.println("Current Method for invocation : " + testResult.getName());
	}
	public void onStart(ITestContext iTest)
	{
		System.out.println("Execution of " + iTest.getName() + " Test method is carring on");
		// The shared name is replaced rather than stacked, so it holds only the latest test
		// context's name.
		TestNGUtil.setCurrentTestName(iTest.getName());
	}
	public void onFinish(ITestContext context)
	{
		System.out.println("Finish execution of Test " + context.getName());
	}
	public void onTestFailedButWithinSuccessPercentage(ITestResult result)
	{
		
	}
	public void onTestFailure(ITestResult result)
	{
		System.out.println(result.getName()+"Test Case Fails..........");
	}
	public void onTestSkipped(ITestResult result)
	{
		System.out.println(result.getName()+"Test Case Skip..........");
	}
	public void onTestStart(ITestResult result)
	{
		String className = result.getTestClass().getName();
		// Keeps only the simple class name, so com.a.LoginTest becomes LoginTest; with no dot,
		// lastIndexOf gives -1 and the whole name is kept.
		TestNGUtil.setCurrentClassName(className.substring(className.lastIndexOf('.') + 1));
		System.out.println("Execution of " + result.getTestClass().getName() + "class is carring on");
	}
	public void onTestSuccess(ITestResult result)
	{
		System.out.println(result.getName()+"Test Case pass..........");
	}
	public void onStart(ISuite iSuite)
	{
		System.out.println("Execution of " + iSuite.getName() + "Suite is carring on");
		TestNGUtil.setCurrentSuitName(iSuite.getName());
	}
	public void onFinish(ISuite suite)
	{
		System.out.println("Finish execution of Suit " + suite.getName());
	}
	
	/**
	 * Any exception thrown here is caught, which leaves the annotation's invocation count
	 * unchanged.
	 */
	public void transform(ITestAnnotation annotation, Class testClass, Constructor testConstructor, Method testMethod) {
		int count ;
		try
		{
			loadProperties(new File("."));
		BaseDataBean baseDataBean= new BaseDataBean();
		 count = baseDataBean.getNodeCount(annotation.getDescription());
		// A count of zero still yields one run, so the test is not dropped; a count of 3 makes
		// TestNG run the method three times.
		if(count == 0) 
		{
			annotation.setInvocationCount(1);
		}
		else {
		annotation.setInvocationCount(count);
		}
		}
		catch (Exception e) {
		}
		
	}
		
}
