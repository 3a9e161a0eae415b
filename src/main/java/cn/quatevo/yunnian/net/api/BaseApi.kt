/*
 * Declares an empty interface, so implementing types gain no members from it.
 */
package cn.quatevo.yunnian.net.api

interface BaseApi
